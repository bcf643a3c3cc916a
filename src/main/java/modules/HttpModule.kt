/*
 * Empty class, no members; modules.HttpModule is an expected registry key.
 */
package modules

class HttpModule
