/*
 * Declares a bare class that the registry keys as sdkconfig.ConfigModule.
 */
package sdkconfig

class ConfigModule
