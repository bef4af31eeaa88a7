package com.dravitro.chelsea;

import e.a.c.a;

/**
 * Extended by ViewModelCImpl. ViewModelCBuilder.a returns the component as this type.
 */
public abstract class ViewModelBase implements e.a.b.c.d_2, e.a.b.d.d.c_2.b_2,
    a {

}
