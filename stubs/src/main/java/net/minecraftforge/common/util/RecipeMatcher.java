// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.RecipeMatcher.
package net.minecraftforge.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RecipeMatcher {
    /**
     * Pairs every input with a different test that accepts it. Returns, for each input, the index
     * of its test, or null when no such one-to-one pairing exists.
     */
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int n = inputs.size();
        if (n != tests.size()) return null;
        int[] testOf = new int[n];
        int[] inputOf = new int[n];
        Arrays.fill(testOf, -1);
        Arrays.fill(inputOf, -1);
        for (int i = 0; i < n; i++) {
            if (!assign(i, inputs, tests, testOf, inputOf, new boolean[n])) return null;
        }
        return testOf;
    }

    private static <T> boolean assign(int input, List<T> inputs, List<? extends Predicate<T>> tests, int[] testOf, int[] inputOf, boolean[] seen) {
        for (int t = 0; t < tests.size(); t++) {
            if (seen[t] || !tests.get(t).test(inputs.get(input))) continue;
            seen[t] = true;
            if (inputOf[t] < 0 || assign(inputOf[t], inputs, tests, testOf, inputOf, seen)) {
                inputOf[t] = input;
                testOf[input] = t;
                return true;
            }
        }
        return false;
    }
}
