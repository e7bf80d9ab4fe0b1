/*
 * Manages parameter types by converting between the API form IParamType and the ParamType entity
 * through the transformer, running each read, save and delete through the authorization manager,
 * and persisting through the DAO. getParamTypes lazily builds a shared cache of all types, and
 * saves, removals and initial-type creation set it to null so the next listing reloads from the
 * DAO. Rights are checked on every call, so the cache itself is the same for all callers.
 */
package org.syravel.commons.base.manager.impl;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.syravel.commons.base.domain.ref.ParamType;
import org.syravel.commons.base.manager.api.EntityRemovalException;
import org.syravel.commons.base.manager.api.IParameterTypeManager;
import org.syravel.commons.base.manager.api.ITransformer;
import org.syravel.commons.base.ref.manager.api.obj.CrudOperations;
import org.syravel.commons.base.ref.manager.api.obj.IParamType;
import org.syravel.commons.base.resources.api.IParamTypeDao;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Every public method runs in a transaction, which removeParamType marks for rollback when the
 * delete fails.
 */
@Transactional
public class ParamTypeManager extends BaseManager implements IParameterTypeManager {
    
    private IParamTypeDao paramTypeDao;
    
    /**
     * All types, filled on the first call to getParamTypes and dropped when a type is saved or
     * removed; each call filters them by its caller's view right.
     */
    private Map<ParamType, IParamType> paramTypes;
    
    private ITransformer<IParamType, ParamType> paramTypeTransformer;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ParamTypeManager.class);
    
    public void setParamTypeTransformer(ITransformer<IParamType, ParamType> paramTypeTransformer) {
        this.paramTypeTransformer = paramTypeTransformer;
    }
    
    @Required
    public void setParamTypeDao(IParamTypeDao paramTypeDao) {
        this.paramTypeDao = paramTypeDao;
    }
    
    @Override
    public IParamType saveParamType(IParamType paramType) {
        // A null result from makeImpl makes the save a no-op that returns null without any
        // authorization check.
        ParamType pt = paramTypeTransformer.makeImpl(paramType);
        if (pt == null) {
            return null;
        }
        // The check comes before the cache is dropped, so a save refused by check leaves the cache
        // intact.
        getAuthorizationManager().check(pt, CrudOperations.create.name());
        paramTypes = null;
        // Returns the transformed form of what the DAO saved, not the caller's object.
        return paramTypeTransformer.make(paramTypeDao.save(pt));
    }
    
    @Override
    public IParamType getParamType(String code) {
        ParamType paramType = paramTypeDao.get(code);
        if (paramType == null) {
            return null;
        }
        // A missing code returns null before any check; a stored type must pass the view check
        // before it is returned.
        getAuthorizationManager().check(paramType, CrudOperations.view.name());
        return paramTypeTransformer.make(paramType);
    }
    
    @Override
    public List<IParamType> getParamTypes() {
        if (paramTypes == null) {
            // LinkedHashMap keeps the DAO's order, so results list types in the order the DAO
            // returned them.
            paramTypes = new LinkedHashMap<>();
            List<ParamType> types = paramTypeDao.getParamTypes();
            for (ParamType pt : types) {
                paramTypes.put(pt, paramTypeTransformer.make(pt));
            }
        }
        List<IParamType> result = new ArrayList<IParamType>();
        for (Map.Entry<ParamType, IParamType> pt : paramTypes.entrySet()) {
            try {
                // A denied view throws AccessControlException, and the type is skipped with only a
                // trace entry. For example, with 7 cached types and 2 denied, the caller gets a
                // list of 5.
                getAuthorizationManager().check(pt.getKey(), CrudOperations.view.name());
                result.add(pt.getValue());
                
            } catch (AccessControlException e) {
                LOGGER.trace("Access is denied {}", pt.getKey());
            }
        }
        return result;
    }
    
    @Override
    public void removeParamType(IParamType paramType) throws EntityRemovalException {
        // Looking up by code means an unknown code returns quietly, and the delete right is
        // checked on the stored entity rather than on the argument.
        ParamType p = paramTypeDao.get(paramType.getCode());
        if (p == null) {
            return;
        }
        getAuthorizationManager().check(p, CrudOperations.delete.name());
        try {
            paramTypeDao.remove(paramType.getCode());
            // the delete runs here, so a row still in use fails inside this try
            paramTypeDao.flush();
            paramTypes = null;
        } catch (Exception e) {
            // Marks the surrounding transaction rollback-only so nothing from the failed delete is
            // committed; the cache is left as it was.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new EntityRemovalException(e, true);
        }
    }
    
    @Override
    public void createInitialTypes() {
        // Each call skips a code that already exists, so running this again only adds missing
        // types.
        createNewParamType("D", "Datum", "Date", "Дата");
        createNewParamType("S", "Řada", "String", "Строка");
        createNewParamType("L", "Číslo", "Number", "Число");
        createNewParamType("B", "Políčko", "Boolean", "Логический");
        createNewParamType("T", "Čas", "Time", "Время");
        createNewParamType("F", "Desítkový", "Decimal", "Десятичный");
        createNewParamType("C", "Seznam", "Dictionary", "Справочник");
        
    }
    
    private void createNewParamType(String code, String czText, String enText, String ruText) {
        if (!paramTypeDao.exists(code)) {
            ParamType paramType = new ParamType();
            paramType.setCode(code);
            paramType.setName(LocalTextInitializer.makeLocalizedTextImpl(czText, enText, ruText));
            // Seeding still needs the create right, just as saveParamType does.
            getAuthorizationManager().check(paramType, CrudOperations.create.name());
            paramTypeDao.saveIfNew(paramType);
            paramTypes = null;
        }
    }
    
}
