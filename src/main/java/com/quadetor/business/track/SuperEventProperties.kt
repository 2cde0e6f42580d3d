/*
 * Empty class whose companion object gives extension declarations a receiver.
 */
package com.quadetor.business.track

class SuperEventProperties {

    companion object
}
