/*
 * Type token capturing ArrayList<HistoryItem>, so the element type survives generic erasure.
 */
package unnamed

import java.util.ArrayList

class ItemListToken: TypeToken<ArrayList<HistoryItem>>()
