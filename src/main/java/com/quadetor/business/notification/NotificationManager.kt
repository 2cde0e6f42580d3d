/*
 * Declares an empty NotificationManager class with no members.
 */
package com.quadetor.business.notification

class NotificationManager {

}
