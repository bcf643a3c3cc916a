/*
 * Bare class with no state, registered under its qualified name.
 */
package modules

class ImageModule
