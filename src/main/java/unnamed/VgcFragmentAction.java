/*
 * No-argument function tied to one VideoGeneratedContentFragment and an index; each invoke reads
 * one value from that fragment through the static reader the index selects.
 */
package unnamed;

import com.belneza.kompas.official.detail.subpages.vgc.VideoGeneratedContentFragment;

import kotlin.jvm.functions.Function0;

// ini untuk vgc
public final class VgcFragmentAction implements Function0 {
    public final VideoGeneratedContentFragment fragment;
    /**
     * 0 to 7 select specific readers; any other value selects readTerpopulerList.
     */
    public final int index;

    public VgcFragmentAction(VideoGeneratedContentFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    /**
     * Nothing is cached: the reader runs again on every call, so the result reflects the
     * fragment's state at that moment.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return VideoGeneratedContentFragment.readContentText(this.fragment);
            case 1:
                return VideoGeneratedContentFragment.readGuid(this.fragment);
            case 2:
                return VideoGeneratedContentFragment.readAllowComment(this.fragment);
            case 3:
                return VideoGeneratedContentFragment.readUrl(this.fragment);
            case 4:
                return VideoGeneratedContentFragment.readTitle(this.fragment);
            case 5:
                return VideoGeneratedContentFragment.readChannel(this.fragment);
            case 6:
                return VideoGeneratedContentFragment.readImageUrl(this.fragment);
            case 7:
                return VideoGeneratedContentFragment.readImageUrls(this.fragment);
            default:
                return VideoGeneratedContentFragment.readTerpopulerList(this.fragment);
        }
    }
}
