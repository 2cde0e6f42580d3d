/*
 * Declares SkuManager as an empty class with no members.
 */
package com.quadetor.business.sku

class SkuManager
