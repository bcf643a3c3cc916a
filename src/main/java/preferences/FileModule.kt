/*
 * A member-less class registered under preferences.FileModule.
 */
package preferences

class FileModule
