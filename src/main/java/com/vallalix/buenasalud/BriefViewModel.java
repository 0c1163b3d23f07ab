/*
 * Empty ViewModel for the brief screen; it declares no fields or methods.
 */
package com.vallalix.buenasalud;

import androidx.lifecycle.ViewModel;

public class BriefViewModel extends ViewModel {

}
