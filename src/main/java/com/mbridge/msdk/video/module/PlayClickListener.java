/*
 * Routes a play-control click on the video view: records on the template view whether a text view
 * was clicked, then sends the click to the template handler or, otherwise, to the general handler
 * tagged "video_play_click".
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class PlayClickListener extends a_2 {
   final VideoViewControls controls;

   PlayClickListener(VideoViewControls controls) {
      this.controls = controls;
   }

   @Override
   protected final void onNoDoubleClick(View view) {
      // Click source: 1 when a text view was clicked, 2 otherwise
      if (view instanceof TextView) {
         this.controls.videoView.templateView.setTriggerClickSource(1);
      } else {
         this.controls.videoView.templateView.setTriggerClickSource(2);
      }

      // A null reward template mode falls through to the general handler.
      if (this.controls.videoView.templateView.getRewardTemplateMode() != null && this.controls.videoView.templateView.getRewardTemplateMode().getMode() == 902) {
         MBridgeVideoView.handleTemplateClick(this.controls.videoView);
      } else {
         MBridgeVideoView.handleClick(this.controls.videoView, "video_play_click");
      }
   }
}
