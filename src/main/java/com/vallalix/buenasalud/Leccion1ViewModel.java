/*
 * Empty ViewModel that the leccion_1 fragment requests; it holds no state.
 */
package com.vallalix.buenasalud;

import androidx.lifecycle.ViewModel;

public class Leccion1ViewModel extends ViewModel {

}
