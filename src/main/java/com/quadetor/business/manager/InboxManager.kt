/*
 * Declares an empty InboxManager class with no members or behaviour.
 */
package com.quadetor.business.manager

class InboxManager
