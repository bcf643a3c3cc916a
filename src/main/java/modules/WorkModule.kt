/*
 * Empty class; the registry test lists modules.WorkModule among its keys.
 */
package modules

class WorkModule
