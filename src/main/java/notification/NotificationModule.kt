/*
 * Empty class, one of the notification entries in the registry.
 */
package notification

class NotificationModule
