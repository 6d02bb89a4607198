/*
 * Callback contract for article list events: position changes, item actions, removals, loads,
 * errors, clears, updates and changes.
 */
package unnamed;

public interface ArticleActions extends ActionHandler {
  void onPositionChanged(int position);

  void onItemAction(ItemAction action);

  void onRemoved(int position);

  void onLoaded(LoadResult result);

  void onError(ErrorInfo error);

  void onCleared();

  void onUpdated(UpdateInfo update);

  void onChanged(ChangeInfo change);
}
