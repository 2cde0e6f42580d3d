/*
 * Interface with no members whose empty companion object gives extension declarations a receiver.
 */
package com.quadetor.business.track

interface FragmentName {


    companion object
}
