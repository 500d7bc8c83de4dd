/*
 * Pairs a prediction with a mutable tick counter that starts at zero.
 */
package net.syvatro.witchery.prediction

class PredictionData(val prediction: Prediction) {
    var ticks = 0
}
