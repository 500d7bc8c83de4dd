// Stand-in for the host's API (written from the project's callers): mezz.jei.api.ingredients.IIngredients.
package mezz.jei.api.ingredients;

import java.util.List;

/** A recipe's inputs (one list of alternatives per slot) and outputs, by ingredient type. */
public interface IIngredients {
    <T> void setInput(IIngredientType<T> ingredientType, T input);

    <T> void setInputs(IIngredientType<T> ingredientType, List<T> input);

    <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> inputs);

    <T> void setOutput(IIngredientType<T> ingredientType, T output);

    <T> void setOutputs(IIngredientType<T> ingredientType, List<T> outputs);

    <T> List<List<T>> getInputs(IIngredientType<T> ingredientType);

    <T> List<List<T>> getOutputs(IIngredientType<T> ingredientType);
}
