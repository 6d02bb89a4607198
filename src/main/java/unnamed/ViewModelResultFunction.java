/*
 * Turns one of three PlayViewModel error handlers into a one-argument function, chosen by
 * selector: 0 is campaign, 1 is quiz question, and any other value is quiz score.
 */
package unnamed;

import com.belneza.kompas.official.menu.pages.play.PlayViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelResultFunction implements Function1 {

   @Override
   public final Object invoke(final Object it) {
     // The argument must be an ApiResponse; anything else throws ClassCastException.
     var data = (ApiResponse)it;
     switch (this.selector) {
         case 0: return PlayViewModel.onCampaignError(this.viewModel, data);
         case 1: return PlayViewModel.onQuizQuestionError(this.viewModel,  data);
         default: return PlayViewModel.onRetrieveQuizScoreError(this.viewModel, data);
     }
   }

  public ViewModelResultFunction(final PlayViewModel viewModel,  final int selector) {
    this.selector = selector;
    this.viewModel = viewModel;
  }

  public final int selector;
  public final PlayViewModel viewModel;
}
