/*
 * Turns transaction pages into the rows of an item list view model and publishes them to
 * mutableItems, then sets mutableLoading to false. It is invoked with the last page number, a list
 * of plain transactions and a list of grouped transactions. Kind 0 appends a later page just
 * before the list's final row and advances the page counter. Any other kind rebuilds the list from
 * scratch: an empty-state row, or one transaction group, then the plain rows and an optional
 * load-more row. Both paths copy each transaction with an icon URL and label taken from the first
 * filterList entry whose service matches, ignoring case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public final class ItemListUpdater implements TriFunction {
    /**
     * Fixed at construction; 0 selects the append branch in invoke, and any other value selects
     * the rebuild branch.
     */
    public final int kind;
    public final ItemListViewModel viewModel;

    public ItemListUpdater(ItemListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int kind = this.kind;
        ItemListViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    int lastPage = (Integer) o;
                    Iterable transactions = (List) o1;
                    List groupedTransactions = (List) o2;
                    ArrayList newItems = new ArrayList<>();
                    int page = viewModel.page;
                    ObservableValue items = viewModel.mutableItems;
                    // The page counter advances on every call, even when transactions or the
                    // current item list is null.
                    viewModel.page = page + 1;
                    if (transactions != null) {
                        int capacity = Iterables.collectionSizeOrDefault(transactions, 10);
                        ArrayList results = new ArrayList<>(capacity);
                        for (Transaction transaction : (Iterable<Transaction>) transactions) {
                            ArrayList icons = viewModel.filterList;
                            int size = icons.size();
                            int index = 0;
                            Object candidate;
                            String iconService;
                            String transactionService;
                            // Linear scan for the first icon whose service equals the
                            // transaction's service after lowercasing both with Locale.ROOT, so
                            // "PLN" matches "pln" whatever the device locale; no match leaves
                            // candidate null.
                            do {
                                if (index >= size) {
                                    candidate = null;
                                    break;
                                }
                                candidate = icons.get(index);
                                index++;
                                String service = ((ServiceIcon) candidate).service;
                                Locale locale = Locale.ROOT;
                                iconService = service.toLowerCase(locale);
                                iconService.getClass();
                                transactionService = transaction.service.toLowerCase(locale);
                                transactionService.getClass();
                            } while (!iconService.equals(transactionService));
                            ServiceIcon icon = (ServiceIcon) candidate;
                            String iconUrl;
                            // A missing icon, or null icon fields, become empty strings, so the
                            // copies never carry null icon data.
                            if (icon == null || (iconUrl = icon.iconUrl) == null) {
                                iconUrl = "";
                            }
                            String label;
                            if (icon == null || (label = icon.label) == null) {
                                label = "";
                            }
                            String service = transaction.service;
                            String title = transaction.title;
                            String subtitle = transaction.subtitle;
                            int status = transaction.status;
                            String amount = transaction.amount;
                            String date = transaction.date;
                            String reference = transaction.reference;
                            // The icon data goes into a new Transaction; the incoming objects are
                            // left unchanged.
                            results.add(Boolean.valueOf(newItems.add(new Transaction(iconUrl, label, service, title, subtitle, status, amount, date, reference))));
                        }
                    }
                    List currentItems = (List) items.getValue();
                    // Nothing is published while items has no value yet, and loading then stays as
                    // it was.
                    if (currentItems != null) {
                        ArrayList updatedItems = new ArrayList<>();
                        updatedItems.addAll(currentItems);
                        // New rows go just before the current last element; with [A, B, LoadMore]
                        // (size 3) they are inserted at index 2. The current list must be
                        // non-empty, because an index of -1 makes addAll throw.
                        updatedItems.addAll(currentItems.size() - 1, newItems);
                        // Compared after the increment: if page was 2 and lastPage is 3, this was
                        // the final page, and an element equal to a new LoadMoreItem is removed.
                        if (lastPage == viewModel.page) {
                            updatedItems.remove(new LoadMoreItem());
                        }
                        items.setValue(updatedItems);
                        viewModel.mutableLoading.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int lastPage = (Integer) o;
                    List transactions = (List) o1;
                    List groupedTransactions = (List) o2;
                    ArrayList rows = new ArrayList<>();
                    ArrayList group = new ArrayList<>();
                    ArrayList icons = viewModel.filterList;
                    ObservableValue loading = viewModel.mutableLoading;
                    ObservableValue items = viewModel.mutableItems;
                    // Empty is true only when both lists are non-null and empty; a null list never
                    // counts as empty.
                    viewModel.mutableEmpty.setValue(Boolean.valueOf(transactions != null && transactions.isEmpty() && groupedTransactions != null && groupedTransactions.isEmpty()));
                    Unit result;
                    // Fully empty results show a single EmptyStateItem row and skip the rest of
                    // the build.
                    if (transactions != null && transactions.isEmpty() && groupedTransactions != null && groupedTransactions.isEmpty()) {
                        rows.add(new EmptyStateItem());
                        items.setValue(rows);
                        loading.setValue(Boolean.FALSE);
                        result = Unit.INSTANCE;
                    } else {
                        if (groupedTransactions != null) {
                            int capacity = Iterables.collectionSizeOrDefault(groupedTransactions, 10);
                            ArrayList results = new ArrayList<>(capacity);
                            Iterator iterator = groupedTransactions.iterator();
                            int position = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextPosition = position + 1;
                                // The counter turns negative only after passing Integer.MAX_VALUE,
                                // and that case throws instead of misplacing the group.
                                if (position < 0) {
                                    IndexChecks.throwIndexOverflow();
                                    throw null;
                                }
                                Transaction transaction = (Transaction) next;
                                int size = icons.size();
                                int index = 0;
                                Object candidate;
                                String iconService;
                                String transactionService;
                                do {
                                    if (index >= size) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = icons.get(index);
                                    index++;
                                    String service = ((ServiceIcon) candidate).service;
                                    Locale locale = Locale.ROOT;
                                    iconService = service.toLowerCase(locale);
                                    iconService.getClass();
                                    transactionService = transaction.service.toLowerCase(locale);
                                    transactionService.getClass();
                                } while (!iconService.equals(transactionService));
                                ServiceIcon icon = (ServiceIcon) candidate;
                                String iconUrl;
                                if (icon == null || (iconUrl = icon.iconUrl) == null) {
                                    iconUrl = "";
                                }
                                String label;
                                if (icon == null || (label = icon.label) == null) {
                                    label = "";
                                }
                                String service = transaction.service;
                                String title = transaction.title;
                                String subtitle = transaction.subtitle;
                                int status = transaction.status;
                                String amount = transaction.amount;
                                String date = transaction.date;
                                String reference = transaction.reference;
                                group.add(new Transaction(iconUrl, label, service, title, subtitle, status, amount, date, reference));
                                // All grouped transactions share one list, added as a single
                                // TransactionGroup once the last one is reached; three grouped
                                // transactions add it on position 2.
                                if (position == groupedTransactions.size() - 1) {
                                    rows.add(new TransactionGroup(group));
                                }
                                results.add(Unit.INSTANCE);
                                position = nextPosition;
                            }
                        }
                        // Plain transactions follow the group as individual rows.
                        if (transactions != null) {
                            int capacity = Iterables.collectionSizeOrDefault(transactions, 10);
                            ArrayList results = new ArrayList<>(capacity);
                            for (Transaction transaction : (List<Transaction>) transactions) {
                                int size = icons.size();
                                int index = 0;
                                Object candidate;
                                String iconService;
                                String transactionService;
                                do {
                                    if (index >= size) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = icons.get(index);
                                    index++;
                                    String service = ((ServiceIcon) candidate).service;
                                    Locale locale = Locale.ROOT;
                                    iconService = service.toLowerCase(locale);
                                    iconService.getClass();
                                    transactionService = transaction.service.toLowerCase(locale);
                                    transactionService.getClass();
                                } while (!iconService.equals(transactionService));
                                ServiceIcon icon = (ServiceIcon) candidate;
                                String iconUrl;
                                if (icon == null || (iconUrl = icon.iconUrl) == null) {
                                    iconUrl = "";
                                }
                                String label;
                                if (icon == null || (label = icon.label) == null) {
                                    label = "";
                                }
                                String service = transaction.service;
                                String title = transaction.title;
                                String subtitle = transaction.subtitle;
                                int status = transaction.status;
                                String amount = transaction.amount;
                                String date = transaction.date;
                                String reference = transaction.reference;
                                results.add(Boolean.valueOf(rows.add(new Transaction(iconUrl, label, service, title, subtitle, status, amount, date, reference))));
                            }
                        }
                        // A load-more row is added only when more than one page exists, so
                        // lastPage 1 shows none.
                        if (1 < lastPage) {
                            rows.add(new LoadMoreItem());
                        }
                        items.setValue(rows);
                        loading.setValue(Boolean.FALSE);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
        }
    }
}
