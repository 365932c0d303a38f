package media.download

/** Creates the download jobs of the share dialogs; each job is started by its caller. */
object MediaDownloader {

    fun download(request: DownloadRequest): DownloadJob = DownloadJobImpl(request)
}
