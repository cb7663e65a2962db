/*
 * Holds whether a cruise report may be deleted, together with a text description, read and written
 * through its getters and setters.
 */
package com.midebex.cjdg.cruiseshop;

public class DeleteCruiseReportInfo {
    private boolean isCanDelete;
    private String  deleteDescript;

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public String getDeleteDescript() {
        return deleteDescript;
    }

    public void setDeleteDescript(String deleteDescript) {
        this.deleteDescript = deleteDescript;
    }
}
