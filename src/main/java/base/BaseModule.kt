/*
 * Empty class; the registry test checks that its stored value is an instance.
 */
package base

class BaseModule
