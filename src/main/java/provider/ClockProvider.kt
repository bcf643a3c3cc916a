/*
 * Empty class with no members, expected among the provider registry keys.
 */
package provider

class ClockProvider
