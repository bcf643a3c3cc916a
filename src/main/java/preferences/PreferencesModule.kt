/*
 * Declares an empty class that the registry holds by its qualified name.
 */
package preferences

class PreferencesModule
