/*
 * Hands a fragment and its title straight to the base class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

 public final class FragmentPageHolder extends FragmentPageBase
{
	public FragmentPageHolder(Fragment fragment, String title)
	{
		super(fragment, title);
	}
}
