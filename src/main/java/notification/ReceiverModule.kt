/*
 * Empty class that the registry leaves out when SDK_INT is below 21.
 */
package notification

class ReceiverModule
