/*
 * Empty DTO with no fields; update requests carry an instance of it.
 */
package data

class ClientInfoDto
