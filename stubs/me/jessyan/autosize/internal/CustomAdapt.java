// Stand-in for me.jessyan:autosize (AndroidAutoSize), which no registry serves: the interface a
// page implements to give its own design size. The stand-in has no adapting engine that reads it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
