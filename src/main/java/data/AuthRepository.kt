/*
 * Declares a member-less class that is registered under its qualified name.
 */
package data

class AuthRepository
