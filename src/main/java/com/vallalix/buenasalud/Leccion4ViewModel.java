/*
 * Empty ViewModel with no fields or methods, so it holds no state.
 */
package com.vallalix.buenasalud;

import androidx.lifecycle.ViewModel;

public class Leccion4ViewModel extends ViewModel {

}
