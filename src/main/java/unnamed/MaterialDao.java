/*
 * Declares the storage operations for ad material records: insert one or many, read by placement,
 * with a limit or all, delete by id, and count by placement or by source id.
 */
package unnamed;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/** The ad materials' table (MaterialInfoDaoImpl). */
public interface MaterialDao {
    void insertMaterial(MaterialInfo material);

    void insertMaterials(List<MaterialInfo> materials);

    List<MaterialInfo> findMaterials(String placementId);

    List<MaterialInfo> findMaterialsSince(int limit);

    List<MaterialInfo> getAllMaterials();

    int deleteById(int id);

    int countByKey(String placementId);

    int countByValue(String sourceId);
}
