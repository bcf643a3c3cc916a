/*
 * A bare class with no state, listed by name in the registry.
 */
package provider

class NetworkInfoProvider
