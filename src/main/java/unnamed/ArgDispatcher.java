/*
 * Carries out one of four unrelated operations for a single four-argument call, choosing by the
 * kind fixed at construction and acting on the stored receiver. Kind 0 fetches a typeface through
 * the receiver's font provider. Kind 1 builds an SQLite cursor after registering a binder for its
 * query. Kind 2 resolves a menu item from four strings, and any other kind forwards to the play
 * view model's quiz-answer handler. The arguments are cast to the types the chosen branch expects,
 * so a receiver or argument of the wrong type for the kind throws ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import com.belneza.kompas.official.menu.MenuAdapter;
import com.belneza.kompas.official.menu.pages.play.PlayViewModel;
import com.belneza.kompas.official.menu.pages.play.data.Quiz;

import java.util.Objects;

public final class ArgDispatcher implements ComposableFunction4 {
    /**
     * Chooses the branch in apply; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;
    public final Object receiver;

    public ArgDispatcher(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                FontLoader loader = (FontLoader) receiver;
                BaseFragment source = (BaseFragment) first;
                FontWeight fontWeight = (FontWeight) second;
                FontStyle fontStyle = (FontStyle) third;
                FontStyle2 fontSynthesis = (FontStyle2) fourth;
                FontProvider provider = loader.provider;
                int style = fontStyle.style;
                int synthesis = fontSynthesis.value;
                // The style and synthesis wrappers are unwrapped to their int values before the
                // fetch.
                FontResult result = ((FontFetcher) provider).fetch(source, fontWeight, style, synthesis);
                if (result instanceof FontSuccess) {
                    Object typeface = ((FontSuccess) result).value;
                    Objects.requireNonNull(typeface);
                    return (Typeface) typeface;
                } else {
                    // A non-success result is pushed onto the front of the loader's holder chain,
                    // linked to the previous head, and the typeface is read back from the new
                    // holder; requireNonNull throws if it holds none.
                    ObjectHolder prevFontHolder = new ObjectHolder(result, loader.holders);
                    loader.holders = prevFontHolder;
                    Object heldTypeface = prevFontHolder.third;
                    Objects.requireNonNull(heldTypeface);
                    return (Typeface) heldTypeface;
                }
            case 1:
                KeyedListenable listenable = (KeyedListenable) receiver;
                SQLiteDatabase database = (SQLiteDatabase) first;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                String editTable = (String) third;
                SQLiteQuery query = (SQLiteQuery) fourth;
                // The binder is registered on the listenable before the cursor is built, and
                // requireNonNull rejects a null query at this point.
                listenable.addListener(new SQLiteProgramBinder(Objects.requireNonNull(query)));
                return new SQLiteCursor(driver, editTable, query);
            case 2:
                MenuAdapter adapter = (MenuAdapter) receiver;
                String firstText = (String) first;
                String secondText = (String) second;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                return MenuAdapter.resolveMenuItem(adapter, firstText, secondText, thirdText, fourthText);
            default:
                PlayViewModel viewModel = (PlayViewModel) receiver;
                return PlayViewModel.onQuizQuestionSuccess(viewModel, (Boolean) first, (Quiz) second, (Boolean) third, (String) fourth);
        }
    }
}
