/*
 * Reports one bookmark event as a small resumable state machine. invoke builds a fresh instance
 * with the given continuation and starts it. On first entry the view model's status flag is set,
 * then the tracker records "add_bookmark" for kinds 0 to 3 or "delete_bookmark" for the rest.
 * label tracks whether the tracking call has already been issued, so a resume after suspension
 * only checks the outcome instead of recording the event a second time.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Suspend block that reports a bookmark event; [kind] selects which one.
class BookmarkCoroutine(val viewModel: BookmarkViewModel,
  completion: Continuation<*>?, val kind: Int) :
  Function2<Any?, Any?, Any?> {
  /**
   * 0 means not started and 1 means the tracker call has been made; any other value makes
   * invokeSuspend report an error and return null.
   */
  var label = 0
  /**
   * Kinds 0 to 5 are copied as they are, while any other value becomes 5; for example kind 9
   * yields an instance of kind 5, which records a delete like kind 4.
   */
  fun create(value: Any?, completion: Continuation<*>?): BookmarkCoroutine =
    when (kind) {
      0 -> BookmarkCoroutine(viewModel, completion, 0)
      1 -> BookmarkCoroutine(viewModel, completion, 1)
      2 -> BookmarkCoroutine(viewModel, completion, 2)
      3 -> BookmarkCoroutine(viewModel, completion, 3)
      4 -> BookmarkCoroutine(viewModel, completion, 4)
      else -> BookmarkCoroutine(viewModel, completion, 5)
    }

  /**
   * p1 must be a CoroutineScope. Each call runs a new instance starting from label 0.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
    create(p1 as CoroutineScope, p2 as Continuation<*>?).invokeSuspend(Unit)

  /**
   * Returns COROUTINE_SUSPENDED when the tracker suspends, Unit when the step completes, and null
   * after reporting an unexpected label.
   */
  fun invokeSuspend(result: Any?): Any? {
    // The status the watch page follows: kinds 0 to 3 come after an add, 4 and 5 after a delete.
    if (label == 0) viewModel.statusState.value = kind < 4
    // Branches differ only in the event name, and kinds 4 and 5 run identical code.
    when (kind) {
      0, 1, 2, 3 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            ResultChecks.throwIfFailure(result)
            val tracker = viewModel.tracker
            // label is raised before the call so that, if the tracker suspends and later resumes
            // this instance, the next entry takes the result-check branch.
            label = 1
            // Suspension is detected by identity with the shared marker, not by equality.
            if (tracker.track(this, "add_bookmark") === suspended) {
              return suspended
            }
          }
          // On resume, a failed tracker result is rethrown; otherwise control falls through to
          // return Unit.
          1 -> ResultChecks.throwIfFailure(result)
          else -> {
            CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      4 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            ResultChecks.throwIfFailure(result)
            val tracker = viewModel.tracker
            label = 1
            if (tracker.track(this, "delete_bookmark") === suspended) {
              return suspended
            }
          }
          1 -> ResultChecks.throwIfFailure(result)
          else -> {
            CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      else -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            ResultChecks.throwIfFailure(result)
            val tracker = viewModel.tracker
            label = 1
            if (tracker.track(this, "delete_bookmark") === suspended) {
              return suspended
            }
          }
          1 -> ResultChecks.throwIfFailure(result)
          else -> {
            CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
    }
  }
}
