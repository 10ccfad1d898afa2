package com.fenvarix.rejuvclinic.constants;

/**
 * One module of the salon's app (a staff list, specials, events ...), as the clinic server lists them.
 */
public class ModuleModel {

    private final int module_id;
    private final String module_name;

    public ModuleModel(int module_id, String module_name) {
        this.module_id = module_id;
        this.module_name = module_name;
    }

    public int getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }
}
