/*
 * Member-less class that the service registry is expected to contain.
 */
package data

class UserRepository
