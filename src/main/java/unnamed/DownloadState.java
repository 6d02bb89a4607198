/*
 * Three download states: not downloaded, downloading, downloaded.
 */
package unnamed;

public enum DownloadState {
    NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED
}
