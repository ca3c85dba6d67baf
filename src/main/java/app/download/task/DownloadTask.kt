/*
 * Mutable holder for a download's source URL, task name, file name and target directory.
 */
package app.download.task

class DownloadTask constructor(var url: String, var taskName: String, var saveName: String,var savePath:String) {

}
