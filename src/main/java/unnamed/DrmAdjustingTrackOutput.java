/*
 * Adjusts each sample format before the base sample queue receives it. The DRM init data comes
 * from the field if set, else from the format, and is then swapped for a per-scheme override when
 * the map holds one. The first private frame owned by the transport stream timestamp id is cut
 * from the metadata. A new Format is built only when one of the two references changed, so an
 * untouched format is passed on as the same object.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.Map;

public final class DrmAdjustingTrackOutput extends SampleQueueBase {
   public DrmInitData drmInitData;
   public final Map drmInitDataOverrides;

   public DrmAdjustingTrackOutput(FragmentIndexBinding bufferAllocator, ChunkSource chunkSource, ExtractorOutput extractorOutput, Map drmInitDataOverrides) {
      super(bufferAllocator, chunkSource, extractorOutput);
      this.drmInitDataOverrides = drmInitDataOverrides;
   }

   // Applies the DRM override for the scheme and strips the transport stream timestamp PRIV entry
   @Override
   public final androidx.media3.common.Format adjustFormat(androidx.media3.common.Format format) {
      DrmInitData drmInitData = this.drmInitData != null ? this.drmInitData : format.s;
      if (drmInitData != null) {
         DrmInitData overrideDrmInitData = (DrmInitData)this.drmInitDataOverrides.get(drmInitData.schemeType);
         if (overrideDrmInitData != null) {
            drmInitData = overrideDrmInitData;
         }
      }

      MetadataList metadata = null;
      MetadataList tempMetadata = format.l;
      if (tempMetadata != null) {
         int index1 = -1;
         MetadataEntry[] entries1 = tempMetadata.entries;

         int i;
         // Stops at the first match, so a second frame with the same owner stays in the list.
         for(i = 0; i < entries1.length; ++i) {
            MetadataEntry entry = entries1[i];
            if (entry instanceof PrivateFrame) {
               PrivateFrame emsg = (PrivateFrame)entry;
               if ("com.apple.streaming.transportStreamTimestamp".equals(emsg.owner)) {
                  index1 = i;
                  break;
               }
            }
         }

         if (index1 != -1) {
            if (entries1.length == 1) {
               // Removing the only entry leaves null metadata rather than an empty list.
               tempMetadata = null;
            } else {
               MetadataEntry[] entries2 = new MetadataEntry[entries1.length - 1];

               for(int j = 0; j < entries1.length; ++j) {
                  if (j != index1) {
                     // Entries after the removed one shift down one slot: removing index 1 from
                     // [a, b, c] yields [a, c].
                     entries2[j < index1 ? j : j - 1] = entries1[j];
                  }
               }

               tempMetadata = new MetadataList(entries2);
            }
         }

         metadata = tempMetadata;
      }

      // Compares references only; with no override and no removal both values still equal the
      // format's own, and no builder is made.
      if (drmInitData != format.s || metadata != format.l) {
         FormatBuilder formatBuilder = format.a();
         formatBuilder.drmInitData = drmInitData;
         formatBuilder.metadata = metadata;
         format = new androidx.media3.common.Format(formatBuilder);
      }

      return super.adjustFormat(format);
   }
}
