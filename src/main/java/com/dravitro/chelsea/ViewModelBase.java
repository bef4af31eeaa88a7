package com.dravitro.chelsea;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Extended by ViewModelCImpl. ViewModelCBuilder.build returns the component as this type.
 */
public abstract class ViewModelBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {

}
