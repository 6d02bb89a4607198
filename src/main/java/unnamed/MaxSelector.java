/*
 * Finds the largest float among the binding's chart entries and returns it boxed, or 0.0f when the
 * list is empty. Variant 0 reads each entry's model value and any other variant reads its model's
 * axis value. Both branches run the same linear scan.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class MaxSelector implements Function0 {
    public final int variant;
    public final AqiItemBinding binding;

    public MaxSelector(AqiItemBinding aqiItemBinding, int variant) {
        this.variant = variant;
        this.binding = aqiItemBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ArrayList entries = (ArrayList) this.binding.entries;
                Object best = null;
                // The scan seeds the maximum with the first entry, then visits indices 1 through
                // size - 1. The strict compare keeps the earliest entry on ties: values 2, 5, 5
                // pick the entry at index 1.
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    float maxValue = ((ChartEntry) best).model.value();
                    int lastIndex = entries.size() - 1;
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = entries.get(index);
                            float value = ((ChartEntry) candidate).model.value();
                            // Float.compare orders NaN above every other value, so a NaN value
                            // becomes the maximum. It also treats -0.0f as less than 0.0f.
                            if (Float.compare(maxValue, value) < 0) {
                                best = candidate;
                                maxValue = value;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ChartEntry bestEntry = (ChartEntry) best;
                // An empty list leaves best null, so the result is 0.0f rather than an exception.
                return bestEntry != null ? bestEntry.model.value() : 0.0f;
            }
            default: {
                ArrayList entries = (ArrayList) this.binding.entries;
                Object best = null;
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    float maxValue = ((ChartEntry) best).model.axis.value();
                    int lastIndex = entries.size() - 1;
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = entries.get(index);
                            float value = ((ChartEntry) candidate).model.axis.value();
                            if (Float.compare(maxValue, value) < 0) {
                                best = candidate;
                                maxValue = value;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                // Same empty-list fallback as the first branch, returning 0.0f.
                ChartEntry bestEntry = (ChartEntry) best;
                return bestEntry != null ? bestEntry.model.axis.value() : 0.0f;
            }
        }
    }
}
