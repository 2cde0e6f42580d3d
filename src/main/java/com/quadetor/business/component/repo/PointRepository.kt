/*
 * Declares a repository class that has no fields or methods.
 */
package com.quadetor.business.component.repo

class PointRepository {
}
