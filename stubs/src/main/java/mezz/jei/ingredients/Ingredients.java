// Stand-in for the host's API (written from the project's callers): mezz.jei.ingredients.Ingredients.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;

/** Keeps what a recipe wrapper sets: per type, one list of alternatives per input slot and per output. */
public class Ingredients implements IIngredients {
    private final Map<IIngredientType<?>, List<List<?>>> inputs = new HashMap<>();
    private final Map<IIngredientType<?>, List<List<?>>> outputs = new HashMap<>();

    @Override public <T> void setInput(IIngredientType<T> type, T input) { setInputs(type, Collections.singletonList(input)); }

    @Override
    public <T> void setInputs(IIngredientType<T> type, List<T> input) {
        List<List<?>> lists = new ArrayList<>();
        for (T element : input) lists.add(Collections.singletonList(element));
        inputs.put(type, lists);
    }

    @Override public <T> void setInputLists(IIngredientType<T> type, List<List<T>> lists) { inputs.put(type, new ArrayList<>(lists)); }

    @Override public <T> void setOutput(IIngredientType<T> type, T output) { setOutputs(type, Collections.singletonList(output)); }

    @Override
    public <T> void setOutputs(IIngredientType<T> type, List<T> output) {
        List<List<?>> lists = new ArrayList<>();
        for (T element : output) lists.add(Collections.singletonList(element));
        outputs.put(type, lists);
    }

    @SuppressWarnings("unchecked")
    @Override public <T> List<List<T>> getInputs(IIngredientType<T> type) { return (List<List<T>>) (List<?>) inputs.getOrDefault(type, new ArrayList<>()); }

    @SuppressWarnings("unchecked")
    @Override public <T> List<List<T>> getOutputs(IIngredientType<T> type) { return (List<List<T>>) (List<?>) outputs.getOrDefault(type, new ArrayList<>()); }
}
