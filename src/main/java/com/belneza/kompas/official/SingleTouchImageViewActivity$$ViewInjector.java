/*
 * Binds the full-screen image viewer's image, caption and close button, all as required views, and
 * routes close-button clicks to the activity's onClosed. reset clears the three fields but leaves
 * the click listener on the view.
 */
package com.belneza.kompas.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belneza.kompas.official.views.TouchImageView;

public class SingleTouchImageViewActivity$$ViewInjector<T extends SingleTouchImageViewActivity> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.touchImage = ((TouchImageView)finder.castView((View)finder.findRequiredView(source, R.id.img, "field 'image'"), R.id.img, "field 'image'"));
    target.captionView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.caption, "field 'caption'"), R.id.caption, "field 'caption'"));
    View view = (View)finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClosed'");
    target.closeButton = ((ImageView)finder.castView(view, R.id.button, "field 'button'"));
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread, so a double tap calls onClosed only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClosed(v);
      }
    });
  }

  public void reset(T target)
  {
    target.touchImage = null;
    target.captionView = null;
    target.closeButton = null;
  }
}
