package app.attribution;

/** The mode the home dashboard's two switch buttons choose between. */
public enum ThermostatMode {
    HEAT,
    COOL
}
