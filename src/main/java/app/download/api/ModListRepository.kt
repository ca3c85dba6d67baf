/*
 * Wraps a ModListApi instance, exposed as a public property, with no further behavior.
 */
package app.download.api

class ModListRepository(val api: ModListApi) {

}
