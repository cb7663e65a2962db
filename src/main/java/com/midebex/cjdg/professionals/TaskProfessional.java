/*
 * BaseTask subclass whose getResult fetches one page through HttpProfessional.getProfessionals,
 * using the entity set beforehand.
 */
package com.midebex.cjdg.professionals;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.ProfessionalRequestEntity;

public class TaskProfessional extends BaseTask{
    private ProfessionalRequestEntity entity;

    public void setEntity(ProfessionalRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        // entity must be set before execute, because getProfessionals reads its fields directly.
        return HttpProfessional.getProfessionals(entity);
    }
}
