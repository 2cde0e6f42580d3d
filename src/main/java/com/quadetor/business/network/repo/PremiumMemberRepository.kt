/*
 * Declares PremiumMemberRepository as an empty class with no members.
 */
package com.quadetor.business.network.repo

class PremiumMemberRepository
