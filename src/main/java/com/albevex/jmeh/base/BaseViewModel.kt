/*
 * A ViewModel with no state or logic, for places that require a ViewModel type.
 */
package com.albevex.jmeh.base

import androidx.lifecycle.ViewModel

class BaseViewModel : ViewModel()
