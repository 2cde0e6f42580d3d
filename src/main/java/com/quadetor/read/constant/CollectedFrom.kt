/*
 * Marker interface with one singleton, USER_ACTIVE, and no members.
 */
package com.quadetor.read.constant

interface CollectedFrom {

    object USER_ACTIVE : CollectedFrom

}
